package com.pelroza.client.dev.ui.values;

import com.pelroza.client.dev.module.Module;

// A choice among options: its value is the index of the selected option.
public class ArrayValue<T> extends Value<Integer> {
    private final T[] options;

    @SafeVarargs
    public ArrayValue(Module module, String name, int selected, T... options) {
        super(module, name, selected);
        this.options = options;
    }

    public T[] getOptions() {
        return this.options;
    }

    public T getSelected() {
        return this.options[this.getValue()];
    }
}
