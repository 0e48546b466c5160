// Stand-in for Bukkit's Inventory: a titled row of slots.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] slots;
	private final String title;

	public Inventory(int size, String title) {
		this.slots = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }
	public int getSize() { return slots.length; }
	public synchronized ItemStack getItem(int slot) { return slots[slot]; }
	public synchronized void setItem(int slot, ItemStack item) { slots[slot] = item; }
}
