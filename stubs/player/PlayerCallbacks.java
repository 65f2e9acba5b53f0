package player;

/** Stand-in for media3's ExoPlayerImpl.ComponentListener. */
public class PlayerCallbacks {
    /**
     * Implements none of media3's renderer listener interfaces.
     */
    public final PlayerCore playerCore;

    public PlayerCallbacks(PlayerCore playerCore) {
        this.playerCore = playerCore;
    }
}
