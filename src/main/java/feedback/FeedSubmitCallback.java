package feedback;

/** A request held open by a confirm dialog: go on with it or drop it. */
public interface FeedSubmitCallback {
    void onConfirm();

    void cancel();
}
