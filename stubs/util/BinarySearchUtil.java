package util;

/** Stand-in for media3's Util under another name; the members are c0.BinarySearchUtil's. */
public class BinarySearchUtil extends c0.BinarySearchUtil {}
