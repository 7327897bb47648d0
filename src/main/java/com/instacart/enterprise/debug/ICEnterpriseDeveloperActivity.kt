package com.instacart.enterprise.debug

import androidx.appcompat.app.AppCompatActivity

/**
 * Has no members of its own; all behaviour comes from AppCompatActivity.
 */
class ICEnterpriseDeveloperActivity : AppCompatActivity()
