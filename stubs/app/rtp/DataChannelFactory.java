package app.rtp;

import app.datasource.SourceAccessException;

/** Stand-in for media3's RtpDataChannel.Factory; createDecoder is its fallback factory. */
public interface DataChannelFactory {
    DataChannel openDataChannel(int trackId) throws SourceAccessException;

    DataChannelFactory createDecoder();
}
