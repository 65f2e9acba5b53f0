package E0;

/** Stand-in for media3's ExtractorOutput (R8 name E0.r); its methods are app.extractor.ContainerOutput's. */
public interface r_2 extends app.extractor.ContainerOutput {}
