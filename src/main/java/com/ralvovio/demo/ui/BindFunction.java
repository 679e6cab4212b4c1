/*
 * Wraps FragmentMainStoreV2bBinding.bind as a one-argument Kotlin function. MainStorePageFragment
 * passes the shared INSTANCE to BindingDelegates.create, and invoke casts its argument to View
 * before binding.
 */
package com.ralvovio.demo.ui;

import android.view.View;

import com.ralvovio.FragmentMainStoreV2bBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Function reference to FragmentMainStoreV2bBinding.bind, used by the fragment's binding delegate.
final class BindFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindFunction INSTANCE = new BindFunction();

    public final FragmentMainStoreV2bBinding bindView(View view) {
        return FragmentMainStoreV2bBinding.bind(view);
    }

    @Override
    public Object invoke(Object o) {
        return bindView((View) o);
    }

    BindFunction() {
        // Arity 1 matches invoke; the name and JVM signature describe the referenced bind method
        // to Kotlin reflection.
        super(1, FragmentMainStoreV2bBinding.class, "bind", "bind(Landroid/view/View;)Lcom/ralvovio/FragmentMainStoreV2bBinding;", 0);
    }
}
