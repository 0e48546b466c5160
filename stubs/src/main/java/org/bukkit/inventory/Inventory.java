// Stand-in for Bukkit's Inventory: a titled row of slots, changed on the server's main thread only.
package org.bukkit.inventory;

import org.bukkit.Bukkit;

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
	public synchronized void setItem(int slot, ItemStack item) {
		if (!Bukkit.isPrimaryThread()) {
			throw new IllegalStateException("Asynchronous inventory change");
		}
		slots[slot] = item;
	}
}
