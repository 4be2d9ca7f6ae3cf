/*
 * Fixed set of four label constants, compared by identity or name.
 */
package org.evvovo.feature_base.emum;

public enum AuthorLabelType {
    loveshow,
    rec,
    live,
    update
}
