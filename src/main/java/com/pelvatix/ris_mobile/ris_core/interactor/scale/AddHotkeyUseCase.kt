/*
 * Replaces the locally stored scale hotkeys of one type with a new list, then returns the hotkeys
 * read back from the same dao.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.scale

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_data.local.scale.ScaleHotkey
import kotlinx.coroutines.CoroutineScope

class AddHotkeyUseCase(service: CoreService,scope: CoroutineScope): CoreUseCase<List<ScaleHotkey>, Params>(service,scope) {

    override suspend fun run(params: Params): Either<Failure, List<ScaleHotkey>> {
        service.localDataStore.scaleHotkeyDao.apply {
            // Deleting before inserting makes this a replace for that type, not an append. With an
            // empty list the insert is skipped, so the type is simply cleared.
            deleteAll(params.type)
            if (params.hotkeys.isNotEmpty()) insertHotkeys(params.hotkeys)
        }
        // A null read becomes an empty list, so this method always returns Right.
        return Either.Right(service.localDataStore.scaleHotkeyDao.getHotkeys() ?: emptyList())
    }
}
