package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseJsonAdapterTest {

    /** An error reply has no data key, so the response is built through the defaults constructor. */
    @Test
    fun errorReplyWithoutDataDecodes() {
        val moshi = Moshi.Builder().add(Error::class.java, ErrorJsonAdapter(Moshi.Builder().build())).build()

        val response = ResponseJsonAdapter<String>(moshi, arrayOf<Type>(String::class.java))
            .fromJson("""{"error":{"type":"auth","message":"Not logged in"}}""")!!

        assertNull(response.data)
        assertEquals(Error("auth", "Not logged in"), response.error)
    }
}
