package com.instacart.enterprise.storefront.data
