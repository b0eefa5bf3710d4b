// Stand-in for NoHttp's request methods.
package com.yolanda.nohttp;

public enum RequestMethod {
    /**
     * Only POST here; NoHttp also has GET and others.
     */
    POST
}
