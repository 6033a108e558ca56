package app.folders;

/**
 * The label (language) choices of hikes. HikeRepository is its only holder, and calls nothing on
 * it yet.
 */
public final class LabelRepository {

    public LabelRepository() {
    }
}
