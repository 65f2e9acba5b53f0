package app.extractor;

/** Stand-in for media3's ExtractorOutput (R8 name E0.r); methods as the R8 names: p endTracks, M track, t seekMap. */
public interface ContainerOutput {
    void p();

    E0.K_2 M(int id, int type);

    void t(E0.C_2 seekMap);
}
