package app.video.decompress

import androidx.lifecycle.ViewModel

/** Holds the splash's frame extraction in its viewModelScope. */
class ScopedViewModel : ViewModel()
