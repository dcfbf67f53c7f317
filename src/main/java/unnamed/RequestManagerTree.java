package unnamed;

/** The image request managers under one host (Glide's tree node). */
public interface RequestManagerTree extends com.bumptech.glide.manager.RequestManagerTreeNode {
}
