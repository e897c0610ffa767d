// Stand-in for the cloud device SDK (com.calverex, not available): base of the services found by interface name.
package com.calverex.smart.api.service;

public abstract class MicroService {
}
