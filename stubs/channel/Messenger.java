package channel;

/** Flutter's BinaryMessenger under the name these files use; the engine's messengers are one. */
public interface Messenger extends N5.f_2 {
}
