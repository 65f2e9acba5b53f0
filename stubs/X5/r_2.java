package X5;

/** Stand-in for video_player's Pigeon platform-view creation message (R8 name X5.r): a is the player id. */
public class r_2 {
    public final long a;

    public r_2(long playerId) {
        this.a = playerId;
    }
}
