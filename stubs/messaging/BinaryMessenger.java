package messaging;

/** Flutter's BinaryMessenger under the name these files use; the engine's messengers are one. */
public interface BinaryMessenger extends N5.f_2 {
}
