package com.dorvilor.zipxtract;

import android.annotation.SuppressLint;

// This class will be processed by the data binding annotation processor to generate the DataBinderMapperImpl class.
@SuppressLint
        ("UnknownNullness")
public class DataBindingTriggerClass {
    // There is no need to add anything here
}
