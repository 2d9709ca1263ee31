/*
 * Captures six values (pipeline, component, params, wrapper, placement and token) so that one of
 * two static pipeline methods can run later as a Runnable. Both branches pass the same six values
 * in the same order, so mode alone decides which method runs.
 */
package com.cymelia.pdfeditor;

import java.util.Map;

public final class PipelineRunnable implements Runnable {
  public final int mode;
  public final com.mbridge.msdk.config.component.pipeline.a pipeline;
  public final com.mbridge.msdk.config.component.base.b component;
  public final Map params;
  public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper;
  public final String placement;
  public final String token;

  public PipelineRunnable(
      com.mbridge.msdk.config.component.pipeline.a pipeline,
      com.mbridge.msdk.config.component.base.b component,
      Map params,
      com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper,
      String placement,
      String token,
      int mode) {
    this.mode = mode;
    this.pipeline = pipeline;
    this.component = component;
    this.params = params;
    this.wrapper = wrapper;
    this.placement = placement;
    this.token = token;
  }

  @Override
  public final void run() {
    // Mode 0 calls OooO0O0; every other mode, not just 1, calls OooO00o. The params map is held by
    // reference, so caller changes made before run are seen.
    switch (mode) {
      case 0:
        com.mbridge.msdk.config.component.pipeline.a.OooO0O0(
            pipeline,
            component,
            params,
            wrapper,
            placement,
            token);
        return;
      default:
        com.mbridge.msdk.config.component.pipeline.a.OooO00o(
            pipeline,
            component,
            params,
            wrapper,
            placement,
            token);
        return;
    }
  }
}
