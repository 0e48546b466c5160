// Stand-in for an economy plugin behind Vault: balances in memory; a withdrawal past the balance fails
// and changes nothing.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

/**
 * Holds balances by player UUID, zero when absent; the methods are synchronized, so withdraw's
 * check and update happen as one step.
 */
public class MemoryEconomy implements Economy {
	private final Map<UUID, Double> balances = new HashMap<>();

	@Override
	public synchronized double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0D);
	}

	@Override
	public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = getBalance(player);
		if (amount > balance) {
			return new EconomyResponse(ResponseType.FAILURE, "Insufficient funds");
		}
		balances.put(player.getUniqueId(), balance - amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}

	@Override
	public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		double balance = getBalance(player);
		balances.put(player.getUniqueId(), balance + amount);
		return new EconomyResponse(ResponseType.SUCCESS, null);
	}
}
