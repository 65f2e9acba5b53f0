/*
 * Immutable holder for two boolean values fixed at construction.
 */
package app.web;

public final class BooleanPair
{
  public final boolean first;
  public final boolean second;
  
  public BooleanPair(boolean first, boolean second)
  {
    this.first = first;
    this.second = second;
  }
}
