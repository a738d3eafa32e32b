/*
 * Reads the "render_in_browser" entry from a parameter map and passes it as a boolean to
 * RenderModeSetter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Tells creative whether to render in browser.
 */
public final class RenderInBrowserListener implements ParamsCallback {
  public final RenderModeSetter renderInBrowserSetter;

  public RenderInBrowserListener(RenderModeSetter renderInBrowserSetter) {
    this.renderInBrowserSetter = renderInBrowserSetter;
  }

  @Override
  public final void handle(Map params) {
    String renderInBrowser = (String) params.get("render_in_browser");
    // A missing or empty entry leaves the render mode unchanged.
    if (TextUtils.isEmpty(renderInBrowser)) {
      return;
    }
    try {
      // parseBoolean gives true only for "true" in any letter case, and any other text means
      // false; failures from the setter are rethrown as IllegalStateException.
      renderInBrowserSetter.setRenderInBrowser(Boolean.parseBoolean(renderInBrowser));
    } catch (Exception e) {
      throw new IllegalStateException("Invalid render_in_browser state", e);
    }
  }
}
