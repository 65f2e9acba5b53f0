package g0;

/** Stand-in for media3's AudioBecomingNoisyManager.EventListener (R8 name g0.u). */
public interface u_2 {
    void onAudioBecomingNoisy();
}
