/*
 * Declares a BaseDialog subclass that sets no layout and adds no behaviour of its own.
 */
package org.evvovo.feature_app_main.dialog;

import org.evvovo.common_core.base.BaseDialog;

public class DelDesDialog extends BaseDialog {
}
