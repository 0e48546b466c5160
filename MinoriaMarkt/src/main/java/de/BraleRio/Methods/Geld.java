/*
 * Wraps the Vault economy held in Main.economy: setupEconomy has to fill that field before the
 * other methods, which call it directly. Money is withdrawn from buyers and checked against
 * prices. Sellers are paid minus a configured tax percentage that can go to a tax player. Failed
 * transactions are only printed, never thrown.
 */
package de.BraleRio.Methods;

import de.BraleRio.Main.Config;
import de.BraleRio.Main.Main;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Geld {

	public static void removeGeld(OfflinePlayer kaufer, double Preis) {		
		// No balance check here; a failed withdrawal only prints the error message.
		EconomyResponse r = Main.economy.withdrawPlayer(kaufer, Preis);
		if (!r.transactionSuccess()) {
			System.out.println(Config.prefix() + " " + r.errorMessage);
		}

	}
	
	public static boolean setupEconomy() {
		@SuppressWarnings("rawtypes")
		RegisteredServiceProvider economyProvider = Bukkit.getServer().getServicesManager()
				.getRegistration(Economy.class);
		// The registration is null when no economy provider is registered, and then the method
		// returns false unless Main.economy was already set.
		if (economyProvider != null) {
			Main.economy = (Economy) economyProvider.getProvider();
		}

		return (Main.economy != null);
	}
	
	public static boolean hatgenuggeld(Player p, double Preis) {
		double mon = Main.economy.getBalance(p);
		// True exactly when the balance is at least the price; the final return is reached only
		// when the balance is NaN.
		if (mon < Preis) {
			return false;
		}else if(mon>=Preis){
			return true;
		}
		return false;
	}
	
	public static void addGeld(OfflinePlayer verkaufer, double Preis) {
		
		// Verkaufspreis abzüglich der Steuern dem Verkäufer gutschreiben,
		// Steuern optional an den konfigurierten Steuerspieler.
		
		if(!Config.Adminshopspieler().equalsIgnoreCase("none") && verkaufer.getName().equalsIgnoreCase(Config.Adminshopspieler())){
			// When an admin-shop player is configured and is the seller, nothing is paid out and
			// no tax moves.
			return;
		}

		if (Config.Steuern() != 0) {

			// Steuern is a percentage: with 10 and a price of 200, tax is 0.1, Steuern 20, and the
			// seller gets 180.
			double tax = Config.Steuern()/ (double)100;
			double Steuern = Preis * tax;
			double Preisnew = Preis - Steuern;

			EconomyResponse r = Main.economy.depositPlayer(verkaufer, Preisnew);
			if (!r.transactionSuccess()) {
				System.out.println(r.errorMessage);
			}
			
			// With "none" the tax share is withheld and deposited nowhere.
			if(!Config.Spielersteuern().equalsIgnoreCase("none")){
				
				OfflinePlayer tar = Bukkit.getOfflinePlayer(Config.Spielersteuern());
				EconomyResponse k = Main.economy.depositPlayer(tar,Steuern);
				if (!k.transactionSuccess()) {
					System.out.println(k.errorMessage);
				}
			}
			
		} else {
			EconomyResponse r = Main.economy.depositPlayer(verkaufer, Preis);
			if (!r.transactionSuccess()) {
				System.out.println(r.errorMessage);
			}
		}
	}
	
}
