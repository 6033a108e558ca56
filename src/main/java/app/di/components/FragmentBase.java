package app.di.components;

/**
 * No members of its own; concrete subclasses implement every listed interface.
 */
public abstract class FragmentBase implements P5.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, W5.a_2 {}
