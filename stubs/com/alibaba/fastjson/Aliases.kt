// Stand-in for fastjson's R8-renamed `com.alibaba.fastjson.e`, which is not served here: only the members this app calls.
package com.alibaba.fastjson

/** The obfuscated name under which the app refers to [JSONObject]. */
typealias e = JSONObject
