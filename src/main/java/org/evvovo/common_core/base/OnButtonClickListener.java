package org.evvovo.common_core.base;

/**
 * A tap on a button: its id and an optional value.
 */
public interface OnButtonClickListener {
    void onButtonClickListener(int id, Object object);
}
