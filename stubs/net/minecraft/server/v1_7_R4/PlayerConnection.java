// Stand-in for Minecraft 1.7.10's net.minecraft.server.v1_7_R4.PlayerConnection (not the real server).
package net.minecraft.server.v1_7_R4;

public class PlayerConnection {
	public final NetworkManager networkManager;

	public PlayerConnection(int version) {
		networkManager = new NetworkManager(version);
	}
}
