package requests;

import transforms.ScalingStrategy;

/** Stand-in for Glide's BaseRequestOptions: flags tells which options are set (2048: a transformation). */
public class ImageRequestOptions {
    public int flags;
    public boolean scaleOnly;
    public ScalingStrategy strategy;
    public Object transformation;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public ImageRequestOptions transform(ScalingStrategy strategy, Object transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        flags |= 2048;
        return this;
    }
}
