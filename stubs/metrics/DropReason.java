package metrics;

/** Stand-in for datatransport's LogEventDropped.Reason; the ordinal is the stored reason code. */
public enum DropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
