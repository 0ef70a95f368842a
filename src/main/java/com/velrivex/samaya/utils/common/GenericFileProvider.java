/*
 * Declares the app's own FileProvider class without changing FileProvider behaviour.
 */
package com.velrivex.samaya.utils.common;

import androidx.core.content.FileProvider;

public final class GenericFileProvider extends FileProvider {

}
