// Stand-in for Fabric API's ResourceCondition.
package net.fabricmc.fabric.api.resource.conditions.v1;

public interface ResourceCondition {}
