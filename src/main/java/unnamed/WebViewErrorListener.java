/*
 * Completes loadFuture when a page load ends: with null on success, or otherwise with an exception
 * naming the error code, description and failing URL.
 */
package unnamed;

public final class WebViewErrorListener implements PageLoadListener {
  public final SettableResult loadFuture;

  public WebViewErrorListener(SettableResult loadFuture) {
    this.loadFuture = loadFuture;
  }

  @Override
  public final void onPageFinished(boolean success, int errorCode, String description, String failingUrl) {
    if (success) {
      loadFuture.set(null);
    } else {
      loadFuture.setException(
          new Exception(
              "Ad Web View failed to load. Error code: "
                  + errorCode
                  + ", Description: "
                  + description
                  + ", Failing URL: "
                  + failingUrl));
    }
  }
}
