/*
 * Receives a map of parameters from its caller; RenderInBrowserListener implements it.
 */
package unnamed;

import java.util.Map;

public interface ParamsCallback {
  void handle(Map params);
}
