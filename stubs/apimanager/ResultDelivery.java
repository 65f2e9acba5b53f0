package apimanager;

/** Stand-in for a library's receiver of a delivered value. */
public interface ResultDelivery {
    void deliver(Object value);
}
