package X5;

/** Stand-in for video_player's VideoPlayer (R8 name X5.w): e is its player. */
public class w {
    public final g0.n_2 e;

    public w(g0.n_2 player) {
        this.e = player;
    }
}
