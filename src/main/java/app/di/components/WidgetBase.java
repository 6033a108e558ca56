package app.di.components;

/**
 * No members; concrete subclasses implement all three listed interfaces.
 */
public abstract class WidgetBase implements P5.e_2, T5.c_2.c_3, W5.a_2 {}
