package collect;

/** Stand-in for Guava's ImmutableList.Builder under another name; see ReadOnlyListBuilder. */
public class ListBuilder extends ReadOnlyListBuilder {}
