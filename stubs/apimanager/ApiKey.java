package apimanager;

/** Stand-in for Play services' ApiKey: names one API in the manager's connections. */
public final class ApiKey {
}
