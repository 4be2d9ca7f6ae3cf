/*
 * Empty base type that bounds the repository parameter of BaseViewModel.
 */
package org.evvovo.feature_base.mvvm;

public class BaseRepository {
}
