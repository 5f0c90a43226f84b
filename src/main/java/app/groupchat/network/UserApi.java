package app.groupchat.network;

import c.a.e_2;

import com.dream.magic.groupchat.model.ItemImageResponse;
import com.dream.magic.groupchat.model.ItemUserResponse;
import com.google.gson.JsonObject;

import app.annotation.l;

public interface UserApi {
    /**
     * Se crea el llamado a la API, es necesario especificar el verbo
     * y el endpoint del servicio a llamar
     */
    @l("users")
    e_2<ItemUserResponse> createUser(@g.c.a_2 JsonObject user);

    /**
     * Each method takes user data as a JsonObject. Image requests return ItemImageResponse and the
     * rest return ItemUserResponse.
     */
    @l("update_user")
    e_2<ItemUserResponse> updateUser(@g.c.a_2 JsonObject user);

    @l("update_info_user")
    e_2<ItemUserResponse> updateUserInfo(@g.c.a_2 JsonObject user);

    @l("image/request_image")
    e_2<ItemImageResponse> requestImage(@g.c.a_2 JsonObject user);
}
