// Stand-in for Minecraft 1.7.10's net.minecraft.server.v1_7_R4.EntityPlayer (not the real server).
package net.minecraft.server.v1_7_R4;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(int version) {
		playerConnection = new PlayerConnection(version);
	}
}
