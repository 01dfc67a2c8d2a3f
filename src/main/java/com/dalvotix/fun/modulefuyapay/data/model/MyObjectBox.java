/*
 * Builds the store setup for this module. getModel encodes the schema of the single
 * CBPendingOrderBean entity as bytes, and builder wraps those bytes in a BoxStoreBuilder and
 * registers the entity's info.
 */
package com.dalvotix.fun.modulefuyapay.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CBPendingOrderBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each entity, last-id and property entry pairs a small id with a long value. The small
        // ids must agree with CBPendingOrderBean_: entity 1 and properties 1 to 8. The index and
        // relation counters are 0 because this model declares no indexes or relations.
        modelBuilder.lastEntityId(1, 5228640627436453566L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityCBPendingOrderBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityCBPendingOrderBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CBPendingOrderBean");
        entityBuilder.id(1, 5228640627436453566L).lastPropertyId(8, 7045612613034004849L);
        // The type codes follow the Java types in CBPendingOrderBean_: 6 for each long, 5 for the
        // int, and 9 for each String. The id property gets flags 1, the numeric fields get 4, and
        // the String fields get none.
        entityBuilder.property("id", 6).id(1, 1185628030831715135L).flags(1);
        entityBuilder.property("oid", 6).id(2, 6585676242585482741L).flags(4);
        entityBuilder.property("creationTime", 6).id(3, 1561392524896002752L).flags(4);
        entityBuilder.property("type", 5).id(4, 8359653555743209819L).flags(4);
        entityBuilder.property("productId", 9).id(5, 4410310931951595150L);
        entityBuilder.property("amount1", 6).id(6, 1913863336232363346L).flags(4);
        entityBuilder.property("currency", 9).id(7, 6522430736600071223L);
        entityBuilder.property("channelType", 9).id(8, 7045612613034004849L);
        entityBuilder.entityDone();
    }
}
