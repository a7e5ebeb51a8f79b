/*
 * Implemented by types that can supply a Fragment related to them, never null.
 */
package com.syvora.online53.base.model;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface IRelateFragment {

    @NotNull
    Fragment createRelatedFragment();
}
