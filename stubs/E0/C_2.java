package E0;

/** Stand-in for media3's SeekMap (R8 name E0.C). */
public interface C_2 {}
