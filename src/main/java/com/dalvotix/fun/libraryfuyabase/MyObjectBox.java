/*
 * Describes the ObjectBox database schema for four entities and hands it to a store builder.
 * builder() serializes the model from getModel and registers each entity's generated info object,
 * so both lists must name the same entities. getModel records the highest entity, index and
 * relation ids. Each buildEntity method then adds one entity with its id, its properties and their
 * ids, and build() turns the whole model into bytes.
 */
package com.dalvotix.fun.libraryfuyabase;

import com.dalvotix.fun.libraryfuyabase.data.model.FuYaSimpleUserInfo_;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaSendMessageChatParams_;
import com.dalvotix.fun.libraryfuyabase.objectBox.FuYaUserInfoObjectBoxModel_;
import com.dalvotix.fun.libraryfuyabase.objectBox.TranBoxInfo_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FuYaSendMessageChatParams_.__INSTANCE);
        builder.entity(FuYaUserInfoObjectBoxModel_.__INSTANCE);
        builder.entity(TranBoxInfo_.__INSTANCE);
        builder.entity(FuYaSimpleUserInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each id is a pair of a small number and a long unique id. This pair matches TranBoxInfo,
        // entity 4, the highest one. The index and relation pairs are zero because no entity
        // declares either.
        modelBuilder.lastEntityId(4, 1556754857931056263L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityFuYaSendMessageChatParams(modelBuilder);
        buildEntityFuYaUserInfoObjectBoxModel(modelBuilder);
        buildEntityTranBoxInfo(modelBuilder);
        buildEntityFuYaSimpleUserInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityFuYaSendMessageChatParams(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FuYaSendMessageChatParams");
        // lastPropertyId repeats the pair of the entity's final property, here sign at 4; the same
        // holds in the other three entities.
        entityBuilder.id(2, 687917604693786967L).lastPropertyId(4, 969735237343677714L);
        entityBuilder.property("id", 6).id(1, 618630984525696832L).flags(1);
        entityBuilder.property("receiveId", 5).id(2, 4097730938670450120L).flags(4);
        entityBuilder.property("count", 5).id(3, 517520638321357218L).flags(4);
        entityBuilder.property("sign", 9).id(4, 969735237343677714L);
        // entityDone closes this entity, so the next modelBuilder.entity call starts a new one.
        entityBuilder.entityDone();
    }

    private static void buildEntityFuYaUserInfoObjectBoxModel(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FuYaUserInfoObjectBoxModel");
        entityBuilder.id(3, 5447843890707244392L).lastPropertyId(3, 242395496775601045L);
        // Unlike FuYaSendMessageChatParams, this entity and the two after it also set entity flags
        // 1.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8901849118751717483L).flags(1);
        entityBuilder.property("uid", 5).id(2, 1368588601568686630L).flags(4);
        entityBuilder.property("data", 9).id(3, 242395496775601045L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTranBoxInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("TranBoxInfo");
        entityBuilder.id(4, 1556754857931056263L).lastPropertyId(2, 8635532254010763592L);
        entityBuilder.flags(1);
        // msgId carries flags 129, which is the plain 1 found on the other id properties plus bit
        // 128.
        entityBuilder.property("msgId", 6).id(1, 8726438469880344383L).flags(129);
        entityBuilder.property("tranStr", 9).id(2, 8635532254010763592L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFuYaSimpleUserInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FuYaSimpleUserInfo");
        entityBuilder.id(1, 2039808372101198617L).lastPropertyId(4, 2765871232435274532L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8217586496433489370L).flags(1);
        entityBuilder.property("uid", 5).id(2, 4557064981225756888L).flags(4);
        entityBuilder.property("portrait", 9).id(3, 7893229525562341144L);
        entityBuilder.property("nickname", 9).id(4, 2765871232435274532L);
        entityBuilder.entityDone();
    }

}
