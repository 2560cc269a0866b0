// Stand-in for Spigot 1.7.10's net.minecraft.server.v1_7_R4.NetworkManager (not the real server): the
// protocol version the client joined with (4 and 5: 1.7 clients, 47: 1.8).
package net.minecraft.server.v1_7_R4;

public class NetworkManager {
	private final int version;

	public NetworkManager(int version) {
		this.version = version;
	}

	public int getVersion() {
		return version;
	}
}
