package checks;

/** Play services' Preconditions under the name these files import; the members are accounts.Checks'. */
public class Checks extends accounts.Checks {
}
